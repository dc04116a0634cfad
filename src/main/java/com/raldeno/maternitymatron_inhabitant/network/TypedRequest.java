/*
 * Request subclass that accepts only an ApiEndpoint and a result class, so getHttpInformation can
 * return the endpoint typed as ApiEndpoint.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import com.cyrevo.framework.net.Request;

import java.util.HashMap;

public class TypedRequest<T> extends Request {

    public TypedRequest(ApiEndpoint httpInformation, HashMap<String, String> params, Class<T> classType) {
        // For requests without file uploads, fileWithTypes is passed as null.
        this(httpInformation, params, null, classType);
    }

    public TypedRequest(ApiEndpoint httpInformation, HashMap<String, String> params, HashMap<String, String> fileWithTypes, Class<T> classType) {
        super(httpInformation, params, fileWithTypes, classType);
    }

    @Override
    public ApiEndpoint getHttpInformation() {
        return (ApiEndpoint) super.getHttpInformation();
    }


}
