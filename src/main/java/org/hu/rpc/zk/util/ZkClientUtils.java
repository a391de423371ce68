/*
 * Holds a ZkClient that is connected only when rpc.zk.open is true, and forwards exists, create
 * and close calls to it while exposing the namespace root.
 */
package org.hu.rpc.zk.util;

import org.I0Itec.zkclient.ZkClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * zk client, connected at creation when zk is on.
 */
@Component
public class ZkClientUtils {

    /** zk on */
    private final boolean openzk;

    /** root path */
    @Value("${rpc.zk.namespace:/rpc}")
    private String nameSpace;

    /** client */
    private ZkClient zkClient;

    public ZkClientUtils(@Value("${rpc.zk.open:true}") boolean openzk,
            @Value("${rpc.zk.address:127.0.0.1:2181}") String address) {
        this.openzk = openzk;
        // When zk is off, zkClient stays null, so exists, create and close only work after
        // isOpenzk returns true.
        if (openzk) {
            zkClient = new ZkClient(address);
        }
    }

    public boolean isOpenzk() {
        return openzk;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public boolean exists(String path) {
        return zkClient.exists(path);
    }

    public void createPersistent(String path) {
        zkClient.createPersistent(path);
    }

    /**
     * An ephemeral node is removed by ZooKeeper when this client's session ends.
     */
    public void createEphemeral(String path) {
        zkClient.createEphemeral(path);
    }

    public void close() {
        zkClient.close();
    }
}
