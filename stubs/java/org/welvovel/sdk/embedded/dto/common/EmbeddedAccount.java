// Replaces the Welvovel SDK's EmbeddedAccount: an account as the API lists it.
package org.welvovel.sdk.embedded.dto.common;

import lombok.Data;

@Data
public class EmbeddedAccount {
    private String accountName;
    private Boolean cronEnabled;
}
