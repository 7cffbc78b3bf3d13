// Stand-in for the channel's game SDK: thrown when a call gets no listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
