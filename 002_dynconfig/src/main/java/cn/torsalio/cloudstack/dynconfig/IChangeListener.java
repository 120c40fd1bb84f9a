/*
 * Callback contract: supplies an Executor and receives a Configuration.
 */
package cn.torsalio.cloudstack.dynconfig;

import cn.torsalio.cloudstack.dynconfig.domain.Configuration;

import java.util.concurrent.Executor;

public interface IChangeListener {

     Executor getExecutor();

     void receiveConfigInfo(Configuration configuration);
}
