/*
 * Names the two load-balancing strategy keys, polling and random.
 */
package org.hu.rpc.core.route.loadbalancing;

public class LoadBalancingConst {

    /** 轮询 */
    public static final String POLLING = "polling";

    /** 随机 */
    public static final String RANDOM = "random";

}
