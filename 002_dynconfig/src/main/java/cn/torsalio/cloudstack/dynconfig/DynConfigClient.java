/*
 * Holds one Curator client for a ZooKeeper address, created on first use, and passes each node's
 * changed contents to listeners as Configuration objects. init must run before addListener,
 * because every listener's NodeCache is built on the shared client field.
 */
package cn.torsalio.cloudstack.dynconfig;

import cn.torsalio.cloudstack.dynconfig.domain.Configuration;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.framework.recipes.cache.ChildData;
import org.apache.curator.framework.recipes.cache.NodeCache;
import org.apache.curator.retry.RetryOneTime;

import java.util.concurrent.TimeUnit;

public class DynConfigClient {

    private final String zkIp;
    private CuratorFramework client;

    DynConfigClient() {
        this(System.getProperty("dynconfig.zk", "localhost:2181"));
    }

    DynConfigClient(String zkIp) {
        this.zkIp = zkIp;
    }

    public void init() {
        init(false);
    }

    public synchronized void init(boolean wait) {
        if (client == null) {
            client = CuratorFrameworkFactory.newClient(zkIp, new RetryOneTime(1000));
            client.start();
        }
        try {
            // With wait false this returns at once, even if not yet connected. If ten seconds pass
            // without a connection, or the wait is interrupted, the client is closed and cleared
            // before throwing, so a later init builds a fresh one.
            if (!wait || client.blockUntilConnected(10, TimeUnit.SECONDS)) {
                return;
            }
        } catch (InterruptedException ignored) {
        }
        client.close();
        client = null;
        throw new IllegalStateException("unreachable: " + zkIp);
    }

    public void addListener(String path, IChangeListener listener) throws Exception {
        NodeCache cache = new NodeCache(client, path);
        cache.getListenable().addListener(() -> {
            ChildData data = cache.getCurrentData();
            // A deleted node leaves no current data, so that change is skipped and not reported.
            if (data != null) {
                listener.receiveConfigInfo(new Configuration(path, new String(data.getData(), "UTF-8")));
            }
        }, listener.getExecutor());
        cache.start();
    }
}
