/*
 * Abstract base with no state or behaviour beyond a no-argument constructor.
 */
package org.welvovel.cron.retriever;

public abstract class CronRetriever {

    public CronRetriever() {}
}
