// Replaces the Welvovel SDK's account service: reads {apiUri}/accounts.json.
package org.welvovel.sdk.embedded.service;

import org.welvovel.sdk.embedded.dto.common.EmbeddedAccount;
import org.welvovel.sdk.response.ApiResponse;

public class EmbeddedAccountService extends EmbeddedService<EmbeddedAccount> {

    public EmbeddedAccountService(String apiUri, String authorizationHeader) {
        super(apiUri, authorizationHeader, EmbeddedAccount.class);
    }

    public Query get() {
        return new Query();
    }

    public class Query {
        private boolean cronEnabledOnly;

        public Query where() {
            return this;
        }

        public Query cronEnabled() {
            return this;
        }

        public Query isTrue() {
            cronEnabledOnly = true;
            return this;
        }

        public ApiResponse<EmbeddedAccount> execute() {
            ApiResponse<EmbeddedAccount> response = read("accounts.json");
            response.getBody().removeIf(account -> cronEnabledOnly && !Boolean.TRUE.equals(account.getCronEnabled()));
            return response;
        }
    }
}
