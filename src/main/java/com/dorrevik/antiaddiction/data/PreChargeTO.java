package com.dorrevik.antiaddiction.data;

/** The verdict on a payment, answered by preCharge. */
public class PreChargeTO extends OnlineTimeResultTO {
}
