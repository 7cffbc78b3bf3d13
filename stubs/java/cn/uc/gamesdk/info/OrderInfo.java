// Stand-in for the channel's game SDK: the order that pay answers with.
package cn.uc.gamesdk.info;

public class OrderInfo {
}
