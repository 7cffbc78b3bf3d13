// Stand-in for the channel's game SDK: its log levels.
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG, ERROR
}
