// Stand-in for the Facebook SDK's Graph response: the JSON body of the reply, or the error it carried.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    public static class Error {
        private final String message;
        private final int code;

        Error(String message, int code) {
            this.message = message;
            this.code = code;
        }

        public String e() {
            return message;
        }

        public int b() {
            return code;
        }

        @Override
        public String toString() {
            return "{code: " + code + ", message: " + message + "}";
        }
    }

    private final JSONObject json;
    private final Error error;

    GraphResponse(JSONObject json, Error error) {
        this.json = json;
        this.error = error;
    }

    public Error a() {
        return error;
    }

    public JSONObject b() {
        return json;
    }
}
