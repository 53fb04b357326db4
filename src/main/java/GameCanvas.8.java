import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;
import javax.microedition.lcdui.Image;

	/**
	 * The game canvas. Loads the data files of the current level.
	 */
	public class  GameCanvas extends FullCanvas implements Runnable{

		public  static Image  backgroundImage;
	
      	public  static int currentLevel = 1;  
        
        /** Level mode */
        public static byte levelMode = 1;
        
        /** Set to 1 once a level has been loaded */
        public static byte levelLoadRequested;
        
        /** reference to the LevelEditor Object */
        public LevelEditor levelEditor;

        /** reference to the Segments object */         
        public Segments levelMap; 

        /** reference to the ObstacleManager object */
        public ObstacleManager collisionDetector;

        /** Value read before ':' in the header of the segment file */ 
        public int damageCount=0;    
     
        
         /** Value read at the end of the header line of the segment file */
         public int itemCount=0;
		
         /**
          * Stream of the data file being read
          */         
         public InputStream dataStream;



		/**
		 * Loads appropriate level files for the current level and mode
		 */
		public void loadLevel() {
			
			StringBuffer nand = new StringBuffer("");
			
			try{
				
				System.gc();
				Runtime.getRuntime().gc();
				Runtime.getRuntime().gc();		
				System.gc();	
				
				// Builds the level/mode suffix, e.g. level 2 in mode 1 gives "2_1", so the files
				// read are level_2_1.txt, seg_2_1.txt and obs_2_1.txt.
				nand.append(new Integer(currentLevel).toString()).append("_").append(new Integer(levelMode).toString());
			
				//clear references before loading a new level
				collisionDetector.obstacles = null;
				levelMap.segments = null;
				levelEditor.tileTypes = null;

				// The old arrays were just released, so collecting here lets them be reclaimed
				// before the new ones are allocated, and both sets are not held at once.
				System.gc();
				// Each loadData call catches its own exceptions, so a missing or malformed file is
				// only printed and the remaining files are still loaded.
				loadData(new StringBuffer().append("level_").append((Object) nand).append(".txt").toString(), 'L');
				loadData(new StringBuffer().append("seg_").append((Object) nand).append(".txt").toString(), 'S');
				loadData(new StringBuffer().append("obs_").append((Object) nand).append(".txt").toString(), 'O');
			}catch(Exception e){  
                System.out.println("exception" + e);  
        	}			
			System.gc();
			Runtime.getRuntime().gc();	
			
			//short pause after loading
			try{Thread.sleep(500L);}catch(Exception e){}
			
			// Set even if a file failed to load, because every exception above is caught.
			levelLoadRequested = 1;
			
		}

        /** 
         * Loads data from specified file. 
         @param fileName String that indicates the fileName to read data from
         @param dataSource char that indicates the target array: 'L' for level tiles, 'S' for segments, 'O' for obstacles
         */
        public void loadData(String fileName, char dataSource) {
                int sizeX=0,sizeY=0;
                int arrayX=0,arrayY=0;
                String intermediate = "";				
                dataStream = getClass().getResourceAsStream(fileName);
				
				//now populate the array to be used for this level
                try{
                     //temporary storage variable
                     byte[] temp= {0};     
                     
                	 //get the size of the array to be populated
                     while ((dataStream.read(temp)!=-1)) {
                     	
                     	// Byte 13 is a carriage return and ends the header line. The following
                     	// byte is skipped unread as the line feed, so the files need CR LF line
                     	// endings.
                     	if(!(new Integer(temp[0]).toString()).equals("13")){
                     		if (new String(temp).equals("X")){
                     			// The header is read one byte at a time. For 'L' and 'O' it is
                     			// "rowsXcols" followed by CR. For 'S' it is
                     			// "rowsXcols~damage:items" followed by CR.
                     			sizeX=Integer.parseInt(intermediate.trim());
                     			intermediate="";
                     		}
							else if (new String(temp).equals("~") && dataSource=='S'  ){
								sizeY=Integer.parseInt(intermediate.trim());
                             	levelMap.segments = new short[sizeX][sizeY];
                            	intermediate="";
							}
							else if (new String(temp).equals(":") && dataSource=='S'  ){
								// Only segment headers carry ':' and the damage count.
								damageCount=Integer.parseInt(intermediate.trim());
								intermediate="";
							}
                            else{
                               	intermediate= intermediate + new String(temp);
                            }
                         }else {
                            //skip the line feed after the carriage return
                            dataStream.read(temp);
							// For 'S' the array was already allocated at '~', so the last header
							// number is the item count, not a size.
							if (dataSource=='S'  ){
                            	itemCount = Integer.parseInt(intermediate.trim());
                            	intermediate="";                             
                            }else{
								sizeY=Integer.parseInt(intermediate.trim());
								intermediate="";
								if (dataSource=='S'  )
                            		levelMap.segments = new short[sizeX][sizeY];
								else if (dataSource=='O'  )
                            		collisionDetector.obstacles = new short[sizeX][sizeY];                             
								else if (dataSource=='L'  )
                            		levelEditor.tileTypes = new byte[sizeY];                             
							}
							// The header is done. The body loop below continues from the same
							// stream position.
							break;
                         }
                     }

				 if((dataSource=='S') || (dataSource=='O')){
                     while ((dataStream.read(temp)!=-1)) {
                     //a carriage return ends the current row
                     if(!(new Integer(temp[0]).toString()).equals("13")){
                        //each value of a row is delimited by ","
                        if ((new String(temp).equals(","))){ 
						if (dataSource=='S')
                            	levelMap.segments[arrayX][arrayY] = (short)Integer.parseInt(intermediate.trim());
						else if (dataSource=='O')
                            	collisionDetector.obstacles[arrayX][arrayY] = (short)Integer.parseInt(intermediate.trim());
                            if (arrayY<=sizeY-1){ arrayY++;}
                            else{ arrayY=0; }
                            intermediate="";
                        }else { intermediate= intermediate + new String(temp); 
                        }
                        
                     }
                     else{
                    	 // The last value of a row has no trailing comma, so it is stored when the
                    	 // line ends.
                    	 if (dataSource=='S'  )
                    	    	levelMap.segments[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
						 else if (dataSource=='O')
                    	    	collisionDetector.obstacles[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
                    	 arrayY=0;
                    	 if (arrayX<sizeX){ arrayX++;}
                    	 else{ //we have reached the end of the file.
                    		 break;
                    	 }
                    	 // The line feed after this CR is not skipped here. It is appended to the
                    	 // next value and removed by trim() before parsing.
                    	 intermediate="";
                     }
                     } //done with reading the data from file
                     //populate the last element
                     if (dataSource=='S'  )
                     	levelMap.segments[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
					else if (dataSource=='O'  )
                     	collisionDetector.obstacles[arrayX][arrayY]= (short)Integer.parseInt(intermediate.trim());
					}
					else if (dataSource=='L'  ){
						arrayX=0;
						//read the file
                        while (dataStream.read(temp)!=-1){
							
                    	 	if ((new Integer(temp[0]).toString()).equals("13")){
							 //the index reached at the end of the first row is the column count
							 if (arrayY==0 ){
							 // The number of comma-terminated values in the first row becomes the
							 // column count.
							 levelEditor.columns=arrayX;
					 		 }
                        	arrayY++;
						   // Consumes the line feed. Rows must end with ',' before the line break,
						   // or the last value would merge with the first value of the next row
						   // and fail to parse.
						   dataStream.read(temp);
                     	}
								if (new String(temp).equals(",")){
									levelEditor.tileTypes[arrayX]= (byte)Integer.parseInt(intermediate.trim());
									if (arrayX<sizeY)
                        		 		arrayX++;
                    	 			else
                        	 	 		arrayX=0;
								 intermediate="";
							 	}
							 else{ intermediate= intermediate +new String(temp); }
                     	}
					}
                 }catch(Exception e){
                         // Any parse or read failure stops this file's loading and leaves its
                         // array partly filled or null.
                         System.out.println("IOEXCEPTION in populateSegmentArray " + fileName + e);
                 }
                 

         }//method ends





		/**
		 * Sets the level map's cursor based on the value of the currentLevel variable
		 */
		public void loadImages() {
			
			try{

				// Levels outside 1 to 6 leave the cursor unchanged.
				if(currentLevel == 1 ){
					levelMap.cursor = 3100;
				}else 
                if(currentLevel == 2 ){
					levelMap.cursor = 3200;
                }else
                if(currentLevel == 3 ){
					levelMap.cursor = 3086;
				}else 
                if(currentLevel == 4 ){
					levelMap.cursor = 3000;
				}else 
                if(currentLevel == 5 ){
					levelMap.cursor = 3200;
				}else 
                if(currentLevel == 6 ){
					levelMap.cursor = 3200;
				}
                
				System.gc();
				Runtime.getRuntime().freeMemory();
			}
			catch(Exception e) {
				System.out.println("error loading images" +e);
			}
		}

		/**
		 * Requests garbage collection to free canvas resources
		 */
		public void unloadImages() {
			
			try {
				System.gc();
				Runtime.getRuntime().gc();
			} catch(Exception e) {
				System.out.println("error unloading canvas images" +e);
			}
							
			System.gc();
			Runtime.getRuntime().gc();	
		}

	}
