// Replaces the Welvovel SDK's EmbeddedCron: an account's cron as the API lists it.
package org.welvovel.sdk.embedded.dto.common;

import lombok.Data;

@Data
public class EmbeddedCron {
    private String cronType;
    private Boolean active;
}
