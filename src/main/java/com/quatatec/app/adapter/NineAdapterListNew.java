package com.quatatec.app.adapter;

/**
 * Named by OneFragment and CainilikeFragment as the type of an unused field; nothing builds one.
 */
public class NineAdapterListNew {
}
