/*
 * Read-only accessors, shared by a saver definition message and its builder, for the tensor and op
 * names used to save and restore checkpoints, plus retention, sharding and checkpoint format
 * settings.
 */
package org.tensorflow.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SaverDefOrBuilder
  extends MessageOrBuilder
{
  public abstract String getFilenameTensorName();
  
  public abstract ByteString getFilenameTensorNameBytes();
  
  public abstract String getSaveTensorName();
  
  public abstract ByteString getSaveTensorNameBytes();
  
  public abstract String getRestoreOpName();
  
  public abstract ByteString getRestoreOpNameBytes();
  
  public abstract int getMaxToKeep();
  
  public abstract boolean getSharded();
  
  public abstract float getKeepCheckpointEveryNHours();
  
  public abstract int getVersionValue();
  
  public abstract SaverDef.CheckpointFormatVersion getVersion();
}
