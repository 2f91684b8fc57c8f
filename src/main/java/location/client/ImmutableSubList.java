/*
 * Views length elements of parentList starting at offset, without copying. get and subList shift
 * indexes by offset into the parent. The internal storage accessors chain through the parent so
 * nested views still point into one backing array. The constructor trusts its bounds, which
 * ImmutableList.subList checks first.
 */
package location.client;

import startup.IndexChecks;

public final class ImmutableSubList extends ImmutableList
{
  public final ImmutableList parentList;
  
  public final transient int offset;
  
  public final transient int length;

  public ImmutableSubList(ImmutableList immutableList,int offset, int length) 
  {
    this.parentList = immutableList;
    this.offset = offset;
    this.length = length;
    
  }


  public final int internalOffset() 
  {
    // Adds the parent's own offset, so a view of a view still indexes the shared array correctly.
    return this.parentList.internalOffset()+ this.offset;
  }

  public final int internalLength() 
  {
   // This is an end index, not a count. With parent offset 0, offset 2 and length 3 it returns 5.
   return this.parentList.internalOffset()+ this.offset + this.length;
   
  }

  public final Object[] internalArray() 
  {
    return this.parentList.internalArray();
  }

  public final boolean isPartial() 
  {
    return true;
  }

  public final ImmutableList subList(int fromIndex, int toIndex)
  {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
    // The request is checked against this view's size, then rebuilt against the parent. The result
    // is a view of the parent rather than a view stacked on this one.
    return this.parentList.subList(fromIndex + this.offset, toIndex + this.offset);
  }
  
  public final Object get(int index) 
  {
    IndexChecks.checkElementIndex(index, this.length);
    return this.parentList.get(index + this.offset);
  }

  public final int size() 
  {
    return this.length;
  }
}
