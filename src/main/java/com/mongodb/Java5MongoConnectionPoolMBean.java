/*
 * Defines the read-only connection-pool statistics (host, port, sizes, usage) exposed for
 * monitoring.
 */
package com.mongodb;

public interface Java5MongoConnectionPoolMBean
{
  String getName();

  String getHost();

  int getPort();

  int getMaxSize();

  int getTotal();

  int getInUse();
}
