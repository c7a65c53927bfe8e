// Stand-in for the Getui push SDK: com.igexin.sdk.message.GTCmdMessage, the result of a command
// sent to the push server (none is sent here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
