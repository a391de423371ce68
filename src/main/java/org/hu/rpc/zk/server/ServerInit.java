/*
 * Registers this server's exposed interfaces under a namespace node through the client utility,
 * then closes that client when the bean is destroyed. init first checks the enable flag and
 * ensures a persistent namespace node exists. It then ensures one persistent node per interface
 * class name, and adds an ephemeral node named by local IP and port beneath each.
 */
package org.hu.rpc.zk.server;

import java.util.List;

import javax.annotation.PreDestroy;

import org.hu.rpc.core.server.RpctServerHandler;
import org.hu.rpc.util.IpUtils;
import org.hu.rpc.zk.util.ZkClientUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServerInit {

    /** zk客户端 */
    @Autowired
    private ZkClientUtils zkClientUtils;

    /** 服务信息 */
    @Autowired
    private RpctServerHandler rpctServerHandler;

    /**
     * 初始化
     *
     * @param port 服务端口
     */
    public void init(int port) {
        // 没有开启直接退出
        if (!zkClientUtils.isOpenzk()) {
            // When disabled, init creates nothing, and close likewise leaves the client untouched.
            return;
        }

        // 初始化命名空间路径
        String namespace = zkClientUtils.getNameSpace();
        if (!zkClientUtils.exists(namespace)) {
            // 创建持久的ROOT节点
            zkClientUtils.createPersistent(namespace);
        }
        // 获取本地服务地址
        String localIpAddr = IpUtils.getLocalIpAddr();
        // 获取路由信息(有多少服务)
        List<Class> interfaceApi = rpctServerHandler.interfaceApi;
        for (Class cls : interfaceApi) {
            // 是否已经被初始化
            String inamespace = namespace + "/" + cls.getName();
            // Each class-name node is persistent and holds every server address beneath it, so it
            // is created only when absent.
            if (!zkClientUtils.exists(inamespace)) {
                // 持久化类名节点
                zkClientUtils.createPersistent(inamespace);
            }
            // 路径：namespace+类名+ip+端口
            String ipNamespace = inamespace + "/" + localIpAddr + ":" + port;
            // 创建临时的节点为ip地址
            zkClientUtils.createEphemeral(ipNamespace);
        }
    }

    /**
     * 关闭实例
     */
    @PreDestroy
    public void close() {
        // 是否开启zk
        if (zkClientUtils.isOpenzk()) {
            zkClientUtils.close();
        }
    }


}
