/*
 * Starts an embedded ZooKeeper, boots the Spring context against it, and registers one interface
 * through ServerInit. It then checks that the interface's node exists and is gone after the
 * context closes.
 */
package org.hu.rpc.zk.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.I0Itec.zkclient.ZkClient;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.hu.rpc.core.server.RpctServerHandler;
import org.hu.rpc.util.IpUtils;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ServerInitTest {

    @Test
    public void registersAndUnregisters() throws Exception {
        File dir = new File("target/zk-test");
        ServerCnxnFactory.createFactory(2182, 10).startup(new ZooKeeperServer(dir, dir, 2000));
        // This is set before the context is built, so ZkClientUtils connects to the embedded port
        // 2182 instead of its default 2181.
        System.setProperty("rpc.zk.address", "127.0.0.1:2182");
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("org.hu.rpc");
        context.getBean(RpctServerHandler.class).interfaceApi.add(Runnable.class);
        context.getBean(ServerInit.class).init(8080);
        ZkClient zk = new ZkClient("127.0.0.1:2182");
        // The expected path is the default /rpc namespace, then the interface's class name, then
        // ip:port.
        String node = "/rpc/java.lang.Runnable/" + IpUtils.getLocalIpAddr() + ":8080";
        assertTrue(zk.exists(node));
        context.close();
        assertFalse(zk.exists(node));
    }
}
