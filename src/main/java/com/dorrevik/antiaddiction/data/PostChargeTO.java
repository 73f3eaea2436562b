package com.dorrevik.antiaddiction.data;

/** The answer to postCharge; nothing in it is read. */
public class PostChargeTO {
}
