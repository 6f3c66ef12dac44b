// Stand-in for Android-PullToRefresh's mode under its obfuscated name (com.handmark.pulltorefresh.library.m_2 =
// PullToRefreshBase.Mode); PullToRefreshBase.setMode(m_2) takes it as the Mode of the same name.
package com.handmark.pulltorefresh.library;

public enum m_2 { PULL_FROM_START, PULL_FROM_END, BOTH }
