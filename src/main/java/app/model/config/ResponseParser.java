/*
 * Contract for building a RequestConfig from a JSON response and its request context; parse
 * failures may surface as JSONException.
 */
package app.model.config;

import request.RequestContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    RequestConfig parse(
            RequestContext requestContext,
            JSONObject responseJson
    ) throws JSONException;
}
