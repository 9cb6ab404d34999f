package com.dalbevel.genesis.digitalcarkey.controller;

/**
 * No method carries data, so implementers must fetch any result or error detail themselves.
 */
interface Callback {
        void onReady();
        void onUpdateStorage();
        void onFinish();
        void onFailed();
    }
