/*
 * Read-only accessors, shared by message and builder, for a bundle header: shard count, byte order
 * as enum or raw number, and an optional version sub-message.
 */
package org.tensorflow.util;

import com.google.protobuf.MessageOrBuilder;

import org.tensorflow.framework.VersionDef;
import org.tensorflow.framework.VersionDefOrBuilder;

public interface BundleHeaderProtoOrBuilder
  extends MessageOrBuilder
{
  public abstract int getNumShards();
  
  public abstract int getEndiannessValue();
  
  public abstract BundleHeaderProto.Endianness getEndianness();
  
  public abstract boolean hasVersion();
  
  public abstract VersionDef getVersion();
  
  public abstract VersionDefOrBuilder getVersionOrBuilder();
}
