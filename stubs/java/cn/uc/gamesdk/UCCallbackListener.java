// Stand-in for the channel's game SDK: a listener that the SDK answers.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T data);
}
