/*
 * Resolves the local host's address as a string, wrapping any lookup failure in an unchecked
 * IllegalStateException.
 */
package org.hu.rpc.util;

import java.net.InetAddress;

/**
 * Ip helper.
 */
public class IpUtils {

    /** local ip address */
    public static String getLocalIpAddr() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
