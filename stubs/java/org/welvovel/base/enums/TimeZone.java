// Replaces the Welvovel base library's TimeZone: the time zones that times are read in.
package org.welvovel.base.enums;

import java.time.ZoneId;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum TimeZone {
    UTC(ZoneId.of("UTC"));

    private final ZoneId zoneId;
}
