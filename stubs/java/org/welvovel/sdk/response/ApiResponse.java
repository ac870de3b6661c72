// Replaces the Welvovel SDK's ApiResponse: the status code and the list that the API answered.
package org.welvovel.sdk.response;

import java.util.List;

import lombok.Value;

@Value
public class ApiResponse<T> {
    int code;
    List<T> body;
}
