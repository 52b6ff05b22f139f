// Stand-in for the AgentWeb library (com.just.agentweb), written for this project from its callers.
package com.just.agentweb;

/**
 * A built web view that has not loaded anything yet.
 */
public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Applies the web view's settings. */
    public PreAgentWeb ready() {
        agentWeb.ready();
        return this;
    }

    /** Loads the address and hands back the working web view. */
    public AgentWeb go(String url) {
        agentWeb.ready();
        agentWeb.load(url);
        return agentWeb;
    }
}
