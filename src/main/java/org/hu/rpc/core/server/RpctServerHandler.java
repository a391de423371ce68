package org.hu.rpc.core.server;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Server info.
 */
@Component
public class RpctServerHandler {

    /** interfaces this server serves, filled by its starter */
    public List<Class> interfaceApi = new ArrayList<>();
}
