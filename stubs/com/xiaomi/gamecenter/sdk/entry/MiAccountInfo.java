// Stand-in for the sign-in service's signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
