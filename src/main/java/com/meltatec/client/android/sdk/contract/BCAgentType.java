package com.meltatec.client.android.sdk.contract;

/**
 * The kind of agent a host starts the SDK as (ExtendedOptions.agentType); its constants are not
 * named by any caller in the tree.
 */
public enum BCAgentType {
}
