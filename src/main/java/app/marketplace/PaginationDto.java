/*
 * Holds a paged result's position (page, limit, total and pages) as immutable ints built from a
 * presence bitmask. It offers value equality, a matching hash and a readable toString.
 */
package app.marketplace;

import com.garvabex.app.data.marketplace.PaginationDto$Companion;

@kotlinx.serialization.Serializable(with = PaginationDtoSerializer.class)
public final class PaginationDto {
    public static final PaginationDto$Companion Companion = new PaginationDto$Companion();
    
    public final int limit;
    
    public final int page;
    
    public final int pages;
    
    public final int total;
    
    // Bits in seenFields mark which values were present; missing ones take their defaults.
    public PaginationDto(int seenFields, int page, int limit, int total, int pages) {
        // Bits follow constructor order, not field order: 1 is page, 2 is limit, 4 is total and 8
        // is pages. With seenFields 5, page and total are taken, limit becomes 20 and pages
        // becomes 1.
        if ((seenFields & 1) == 0) {
            this.page = 1;
        } else {
            this.page = page;
        }
        if ((seenFields & 2) == 0) {
            this.limit = 20;
        } else {
            this.limit = limit;
        }
        if ((seenFields & 4) == 0) {
            this.total = 0;
        } else {
            this.total = total;
        }
        if ((seenFields & 8) == 0) {
            this.pages = 1;
        } else {
            this.pages = pages;
        }
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationDto)) {
            return false;
        }
        PaginationDto paginationDto = (PaginationDto)obj;
        if (page != paginationDto.page) {
            return false;
        }
        if (limit != paginationDto.limit) {
            return false;
        }
        if (total != paginationDto.total) {
            return false;
        }
        if (pages != paginationDto.pages) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds page, limit, total and pages in the order equals checks them, so equal objects
        // hash alike. The all-default object (1, 20, 0, 1) gives ((1*31+20)*31+0)*31+1 = 49012.
        return Integer.hashCode(pages) + ((Integer.hashCode(page) * 31 + Integer.hashCode(limit)) * 31 + Integer.hashCode(total)) * 31;
    }
    
    @Override
    public final String toString() {
        return "PaginationDto(page=" + page + ", limit=" + limit + ", total=" + total + ", pages=" + pages + ')';
    }
}
