// Replaces the Welvovel SDK's cron service: reads {apiUri}/crons/{accountName}.json.
package org.welvovel.sdk.embedded.service;

import org.welvovel.sdk.embedded.dto.common.EmbeddedCron;
import org.welvovel.sdk.response.ApiResponse;

public class EmbeddedCronService extends EmbeddedService<EmbeddedCron> {

    public EmbeddedCronService(String apiUri, String authorizationHeader) {
        super(apiUri, authorizationHeader, EmbeddedCron.class);
    }

    public Query get() {
        return new Query();
    }

    public class Query {
        private String accountName;

        public Query as(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public ApiResponse<EmbeddedCron> execute() {
            return read("crons/" + accountName + ".json");
        }
    }
}
