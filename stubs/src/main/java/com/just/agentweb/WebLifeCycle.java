// Stand-in for the AgentWeb library (com.just.agentweb), written for this project from its callers.
package com.just.agentweb;

/**
 * Passes the activity's life cycle on to the web view.
 */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
