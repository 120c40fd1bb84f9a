/*
 * Hands out DynConfigClient instances: one shared default client, and one initialized client per
 * address string, cached for reuse.
 */
package cn.torsalio.cloudstack.dynconfig;

import com.google.common.collect.Maps;

import java.util.concurrent.ConcurrentMap;

public class DynConfigClientFactory {

    /**
     * The JVM creates instance lazily and thread-safely, on the first getClient() call that loads
     * this holder.
     */
    private static class DynConfigClientHolder{
        private static DynConfigClient instance = new DynConfigClient();
    }

    private DynConfigClientFactory(){

    }

    private static ConcurrentMap<String,DynConfigClient> dynConfigClientMap = Maps.newConcurrentMap();


    public static DynConfigClient getClient() {
        // init() runs on every call, not only the first.
        DynConfigClientHolder.instance.init();
        return DynConfigClientHolder.instance;
    }

    public static DynConfigClient getClient(String zkIp) {
        // lock on the canonical string so equal addresses share one lock
        synchronized (zkIp.intern()){
            // Check and put happen under one lock, so each address gets exactly one client; a null
            // address throws at intern().
            if(dynConfigClientMap.get(zkIp) == null){
                final DynConfigClient newClient = new DynConfigClient(zkIp);
                newClient.init(true);
                dynConfigClientMap.put(zkIp,newClient);
            }
            return dynConfigClientMap.get(zkIp);
        }
    }


}
