/*
 * Concrete retriever subclass that adds nothing beyond calling the base constructor.
 */
package org.welvovel.cron.retriever;

public class CronRetrieverAccount extends CronRetriever {

    public CronRetrieverAccount() {
        super();
    }
}
