/*
 * Starts a Spring Boot application whose one startup runner builds a CronJobScheduler and runs it.
 * The scheduler gets an account service and a cron service that both reach the API at the bound
 * CronConfig's URI with its authorization header, plus one cron type, MESSAGE.
 */
package org.welvovel.cron;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.welvovel.base.interfaces.AbstractCronType;
import org.welvovel.cron.spring.CronConfig;
import org.welvovel.cron.type.CronTypeMessage;
import org.welvovel.sdk.embedded.service.EmbeddedAccountService;
import org.welvovel.sdk.embedded.service.EmbeddedCronService;

@SpringBootApplication
public class CronApplication {

    public static void main(String[] args) {
        SpringApplication.run(CronApplication.class, args);
    }

    @Bean
    public CommandLineRunner cronJobScheduler(CronConfig config) {
        // Adding a cron type means adding an instance to this array.
        return args -> new CronJobScheduler(
                new EmbeddedAccountService(config.getApiUri(), config.getAuthorizationHeader()),
                new EmbeddedCronService(config.getApiUri(), config.getAuthorizationHeader()),
                new AbstractCronType[] { new CronTypeMessage() }).run();
    }
}
