package org.welvovel.cron.type;

import org.welvovel.base.interfaces.AbstractCronType;

/**
 * The cron type whose jobs go to the message queue.
 */
public class CronTypeMessage extends AbstractCronType {

    /**
     * The test's crons use this exact name. If it changes, their MESSAGE crons count as unknown.
     */
    @Override
    public String getName() {
        return "MESSAGE";
    }
}
