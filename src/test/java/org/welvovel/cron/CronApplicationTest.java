/*
 * Starts the whole application and checks what it writes. With no API URI it fails at
 * configuration binding. With a temporary directory of JSON files as the API, it alerts on an
 * active, unknown cron type of a cron-enabled account, or reports that accounts can't be read.
 */
package org.welvovel.cron;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.properties.ConfigurationPropertiesBindException;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class CronApplicationTest {

    @Test
    void refusesToStartWithoutApiUri() {
        assertThrows(ConfigurationPropertiesBindException.class, () -> SpringApplication.run(CronApplication.class));
    }

    @Test
    void alertsOnUnknownTypesOfEnabledAccounts(@TempDir Path api, CapturedOutput output) throws Exception {
        // Files.writeString creates no parent folders, so crons/ must exist first.
        Files.createDirectory(api.resolve("crons"));
        Files.writeString(api.resolve("accounts.json"),
                "[{\"accountName\": \"on\", \"cronEnabled\": true}, {\"accountName\": \"off\", \"cronEnabled\": false}]");
        Files.writeString(api.resolve("crons/on.json"),
                "[{\"cronType\": \"MESSAGE\", \"active\": true}, {\"cronType\": \"UNKNOWN\", \"active\": true},"
                        + " {\"cronType\": \"SLEEPING\", \"active\": false}]");
        // This cron would raise an alert if the disabled account's crons were read.
        Files.writeString(api.resolve("crons/off.json"), "[{\"cronType\": \"DISABLED\", \"active\": true}]");

        start(api, output, "Retrieved: Quintuplet(first=");

        // Only UNKNOWN is alerted: MESSAGE is a known type, SLEEPING is inactive and DISABLED
        // belongs to an account with cron turned off.
        assertTrue(output.getErr().contains("CronJobScheduler internal reference map: UNKNOWN"));
        assertFalse(output.getErr().contains("map: MESSAGE"));
        assertFalse(output.getErr().contains("map: SLEEPING"));
        assertFalse(output.getErr().contains("map: DISABLED"));
    }

    @Test
    void alertsWhenAccountsCannotBeRead(@TempDir Path api, CapturedOutput output) throws Exception {
        // The directory is empty, so accounts.json can't be read.
        start(api, output, "Failed to retrieve a list of account(s) from the API.");
    }

    private static void start(Path api, CapturedOutput output, String expected) throws InterruptedException {
        SpringApplication.run(CronApplication.class, "--welvovel.cron.api-uri=" + api.toUri());
        // Polls up to 100 times at 100 ms, about ten seconds in all, since the expected line may
        // come after run() returns; output.toString() covers both streams.
        for (int i = 0; i < 100 && !output.toString().contains(expected); i++) {
            Thread.sleep(100);
        }
        assertTrue(output.toString().contains(expected));
    }
}
