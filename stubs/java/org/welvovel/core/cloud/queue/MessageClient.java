// Stands in for the SQS message queue, which can't be had here: produce() writes each message to standard output.
package org.welvovel.core.cloud.queue;

public class MessageClient {
    private static final MessageClient INSTANCE = new MessageClient();

    public static MessageClient getInstance() {
        return INSTANCE;
    }

    public void produce(MessageOutgoing message) {
        System.out.println("Message produced: type=" + message.getType() + ", body=" + message.getBody());
    }
}
