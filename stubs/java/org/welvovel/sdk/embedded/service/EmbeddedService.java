// Replaces the Welvovel SDK's service base: reads a JSON list from the API's address through java.net.URL.
package org.welvovel.sdk.embedded.service;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import org.welvovel.sdk.response.ApiResponse;
import org.welvovel.sdk.response.HttpStatus;

@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class EmbeddedService<T> {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final String apiUri;
    private final String authorizationHeader;
    private final Class<T> type;

    protected ApiResponse<T> read(String path) {
        try {
            URLConnection connection = new URL(apiUri + "/" + path).openConnection();
            if (authorizationHeader != null) {
                connection.setRequestProperty("Authorization", authorizationHeader);
            }
            try (InputStream in = connection.getInputStream()) {
                return new ApiResponse<>(HttpStatus.OK.getCode(),
                        MAPPER.readValue(in, MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, type)));
            }
        } catch (IOException e) {
            return new ApiResponse<>(HttpStatus.NOT_FOUND.getCode(), new ArrayList<>());
        }
    }
}
