package com.mongodb;

public abstract interface Java5MongoConnectionPoolMBean
{
  public abstract String getName();

  public abstract String getHost();

  public abstract int getPort();

  public abstract int getMaxSize();

  public abstract int getTotal();

  public abstract int getInUse();
}
