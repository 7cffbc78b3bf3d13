// Stand-in for the channel's game SDK: thrown when the float button can't be created.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
