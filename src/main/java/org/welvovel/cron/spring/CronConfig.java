/*
 * Spring binds properties under the welvovel.cron prefix into these two fields, and Lombok
 * generates the accessors. Validation fails binding when apiUri is unset, while
 * authorizationHeader may stay null.
 */
package org.welvovel.cron.spring;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.validation.annotation.Validated;

@Data
@Validated
@Configuration
@ConfigurationProperties(prefix = "welvovel.cron")
public class CronConfig {
    private String authorizationHeader;
    @NotNull
    private String apiUri;
}
