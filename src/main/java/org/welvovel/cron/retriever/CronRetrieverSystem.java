/*
 * Concrete retriever subclass that adds nothing beyond calling the base constructor.
 */
package org.welvovel.cron.retriever;

public class CronRetrieverSystem extends CronRetriever {
    public CronRetrieverSystem() {
        super();
    }
}
