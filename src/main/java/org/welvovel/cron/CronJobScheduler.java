/*
 * Runs three endless background loops that share two concurrent queues. One loop samples the UTC
 * clock each second and enqueues a time tuple when its first field changes. A second loop runs
 * only when tuples are waiting: it loads cron-enabled accounts and their active crons, reports
 * cron types that were not registered at construction, then drains and logs the tuples. A third
 * loop sends outgoing messages through the message client while the cron-job queue holds entries.
 * Construct the scheduler first, then call run() to start the loops.
 */
package org.welvovel.cron;

import java.text.MessageFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.welvovel.base.helper.Quintuplet;
import org.welvovel.base.interfaces.AbstractCronType;
import org.welvovel.base.utils.UtilsLogger;
import org.welvovel.core.cloud.queue.MessageClient;
import org.welvovel.core.cloud.queue.MessageOutgoing;
import org.welvovel.core.utils.UtilsThread;
import org.welvovel.sdk.embedded.dto.common.EmbeddedAccount;
import org.welvovel.sdk.embedded.dto.common.EmbeddedCron;
import org.welvovel.sdk.embedded.service.EmbeddedAccountService;
import org.welvovel.sdk.embedded.service.EmbeddedCronService;
import org.welvovel.sdk.response.ApiResponse;
import org.welvovel.sdk.response.HttpStatus;

public class CronJobScheduler {
    private final EmbeddedAccountService accountService;
    private final EmbeddedCronService cronService;
    /**
     * Hands time tuples from the sampling thread to the processing thread; both threads touch it
     * without locks, hence a concurrent queue.
     */
    private final ConcurrentLinkedQueue<Quintuplet> momentInTimeQueue;
    private final ConcurrentLinkedQueue<List<Map<String, String>>> cronJobQueue;
    private final ExecutorService schedulerExecutor;
    private final ExecutorService cronJobExecutor;
    /**
     * Registered cron types looked up by name; it is read-only after construction and is read from
     * the processing thread.
     */
    private final Map<String, AbstractCronType> cronTypes;

    public CronJobScheduler(EmbeddedAccountService accountService, EmbeddedCronService cronService, AbstractCronType[] cronTypes) {
        this.momentInTimeQueue = new ConcurrentLinkedQueue<>();
        this.cronJobQueue = new ConcurrentLinkedQueue<>();
        this.schedulerExecutor = Executors.newFixedThreadPool(10);
        this.cronJobExecutor = Executors.newFixedThreadPool(10);

        Map<String, AbstractCronType> map = new HashMap<>();
        // Keyed by getName(); if two types share a name, the later one in the array replaces the
        // earlier.
        for(AbstractCronType cronType : cronTypes) {
            map.put(cronType.getName(), cronType);
        }

        this.accountService = accountService;
        this.cronService = cronService;
        this.cronTypes = Collections.unmodifiableMap(map);
    }

    /**
     * Starts three new never-ending threads on each call, so calling it twice runs every loop
     * twice over.
     */
    public void run() {
        momentInTimeScheduler().start();
        momentInTimeExecutor().start();
        executorThread().start();
    }

    private Thread momentInTimeScheduler() {
        return new Thread(() -> {
            // 60 cannot equal any second value from 0 to 59, and the explicit check below also
            // matches it, so the first sample is always enqueued.
            int currentMinute = 60;

            while(true) {
                try {
                    Quintuplet currentTime = getCurrentTimeWithSecond();

                    // Enqueues only when the first tuple field (the second of the minute) differs
                    // from the last one recorded. For example, last 14 and now 15 enqueues, while
                    // two samples that both read 15 enqueue once.
                    if (!currentTime.getFirst().equals(currentMinute) || currentMinute == 60) {
                        momentInTimeQueue.add(currentTime);
                        currentMinute = (Integer) currentTime.getFirst();
                    }
                } catch (Exception e) {
                    UtilsLogger.alertDeveloper("Cron service failed to place a 'moment-in-time' on the queue.", e);
                } finally {
                    // Sleeping in finally keeps the one-second pace even after a failure.
                    UtilsThread.sleep(1000);
                }
            }
        });
    }

    private Thread momentInTimeExecutor() {
        return new Thread(() -> {
            while(true) {
                try {
                    // Account and cron lookups happen only when at least one tuple is waiting;
                    // otherwise the loop just sleeps.
                    if (momentInTimeQueue.size() > 0) {
                        ApiResponse<EmbeddedAccount> accountResponse = accountService
                                .get()
                                .where()
                                .cronEnabled()
                                .isTrue()
                                .execute();

                        // A non-OK status aborts the whole pass before the queue is drained, so
                        // the waiting tuples stay and are retried a second later.
                        if(accountResponse.getCode() != HttpStatus.OK.getCode()) {
                            throw new Exception("Failed to retrieve a list of account(s) from the API.");
                        }

                        Map<EmbeddedAccount, ApiResponse<EmbeddedCron>> embeddedCrons = new HashMap<>();
                        for(EmbeddedAccount account: accountResponse.getBody()) {
                            ApiResponse<EmbeddedCron> cronResponse = cronService
                                    .get()
                                    .as(account.getAccountName())
                                    .execute();

                            // One failing account ends the pass for every account, and the queue
                            // stays intact for the next attempt.
                            if(cronResponse.getCode() != HttpStatus.OK.getCode()) {
                                throw new Exception(MessageFormat.format("Failed to retrieve a list of cron(s) for account: {0}", account.getAccountName()));
                            }

                            cronResponse.getBody()
                                    .stream()
                                    .filter(cron -> cron.getActive().equals(true))
                                    .forEach(cron -> {
                                        // Unknown types are only reported, not skipped or removed,
                                        // and the stream moves on to the next active cron.
                                        if(!cronTypes.containsKey(cron.getCronType())) {
                                            UtilsLogger.alertDeveloper(
                                                    MessageFormat.format(
                                                            "CronType does not exist within {0} internal reference map: {1}",
                                                            CronJobScheduler.class.getSimpleName(),
                                                            cron.getCronType()));
                                        }
                                    });
                        }

                        // Drains every tuple queued so far, including ones added while the lookups
                        // ran; peek followed by remove takes the head each time.
                        while(!momentInTimeQueue.isEmpty()) {
                            Quintuplet momentInTime = momentInTimeQueue.peek();

                            UtilsLogger.logPurple("Retrieved", momentInTime.toString());

                            momentInTimeQueue.remove(momentInTime);
                        }
                    }
                } catch(Exception e) {
                    UtilsLogger.alertDeveloper("Cron service was unable to process a 'moment-in-time' from the queue.", e);
                } finally {
                    UtilsThread.sleep(1000);
                }
            }
        });
    }

    private Thread executorThread() {
        return new Thread(() -> {
           while(true) {
               try {
                   while(!cronJobQueue.isEmpty()) {
                       MessageOutgoing messageOutgoing = new MessageOutgoing();
                       messageOutgoing.setType("SOME-TYPE");
                       messageOutgoing.setBody("SOME-BODY");

                       try {
                           MessageClient.getInstance().produce(messageOutgoing);
                       } catch(Exception e) {
                           // Wraps any producer failure in a fixed message; the outer handler logs
                           // it, and the loop retries after a second.
                           throw new Exception("SQS was unreachable.");
                       }
                   }
               } catch(Exception e) {
                   UtilsLogger.alertDeveloper("Cron service was unable to process a 'moment-in-time' from the queue.", e);
               } finally {
                   UtilsThread.sleep(1000);
               }
           }
        });
    }

    @Deprecated
    private static Quintuplet getCurrentTimeWithSecond() {
        // Reads the clock in UTC. The tuple holds the second, hour, day of month, month (1–12) and
        // ISO weekday (1 Monday to 7 Sunday), with no minute or year.
        ZonedDateTime currentTime = ZonedDateTime.now(ZoneId.of("UTC"));

        int second = currentTime.getSecond();
        int hour = currentTime.getHour();
        int day = currentTime.getDayOfMonth();
        int month = currentTime.getMonthValue();
        int weekDay = currentTime.getDayOfWeek().getValue();

        return Quintuplet.of(second,hour,day,month,weekDay);
    }
}
