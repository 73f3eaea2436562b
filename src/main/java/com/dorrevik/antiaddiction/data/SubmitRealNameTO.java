package com.dorrevik.antiaddiction.data;

/** The verdict after a real name, answered by submitRealName. */
public class SubmitRealNameTO extends OnlineTimeResultTO {
}
