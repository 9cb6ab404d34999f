/*
 * Only wraps Callback, whose four methods report ready, storage update, finish and failure.
 */
package com.dalbevel.genesis.digitalcarkey.controller;

public class DigitalKeyController {

public interface Callback {
        void onReady();
        void onUpdateStorage();
        void onFinish();
        void onFailed();
    }
}
