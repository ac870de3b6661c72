// Replaces the Welvovel SDK's HttpStatus: the status codes that the SDK answers with.
package org.welvovel.sdk.response;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum HttpStatus {
    OK(200),
    NOT_FOUND(404);

    private final int code;
}
