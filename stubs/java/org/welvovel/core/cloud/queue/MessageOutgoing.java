// Replaces the Welvovel core library's MessageOutgoing: a message for the queue.
package org.welvovel.core.cloud.queue;

import lombok.Data;

@Data
public class MessageOutgoing {
    private String type;
    private String body;
}
