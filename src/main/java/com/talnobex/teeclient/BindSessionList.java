package com.talnobex.teeclient;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The open bindings by trustlet UUID. Binding an already bound trustlet is OK; more than
 * MAX_SESSIONS at once gives OVERLOAD; unbinding one that is not bound gives ERROR.
 */
class BindSessionList {
  static final int MAX_SESSIONS = 16;

  private final Map<String, BindSession> sessions = new HashMap<>();

  synchronized BindSession.BindReturnCode bind(Context context, String trustletUuid) {
    if (sessions.containsKey(trustletUuid)) {
      return BindSession.BindReturnCode.OK;
    }
    if (sessions.size() >= MAX_SESSIONS) {
      return BindSession.BindReturnCode.OVERLOAD;
    }
    BindSession session = new BindSession(trustletUuid);
    BindSession.BindReturnCode result = session.bind(context);
    if (result == BindSession.BindReturnCode.OK) {
      sessions.put(trustletUuid, session);
    }
    return result;
  }

  synchronized BindSession.BindReturnCode unbind(String trustletUuid) {
    BindSession session = sessions.remove(trustletUuid);
    if (session == null) {
      return BindSession.BindReturnCode.ERROR;
    }
    session.unbind();
    return BindSession.BindReturnCode.OK;
  }
}
